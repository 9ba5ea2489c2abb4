// Stand-in for the game's API (the host, not rebuilt): an animal mob with an age (negative is a baby).
package unnamed;

public class Animal extends Mob {
    /** Ticks of age; below zero the animal is a baby. */
    public int age;

    public Animal(World level) { super(level); }

    public void setAge(int age) { this.age = age; }
}
