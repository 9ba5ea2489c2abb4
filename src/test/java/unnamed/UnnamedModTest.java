/*
 * Checks that loading the mod registers a block of each listed concrete class, and that several
 * named constants, colour lookups and name lookups resolve to those registered instances.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

class UnnamedModTest {
	@Test
	void startRegistersEveryConcreteBlockClass() {
		ModLoaded.ensure();
		List<Class<?>> classes = List.of(AbstractBaseBlock.class, BerryBushBlock.class, CocoaBlock.class,
				DerivedBlock.class, DirectionalPressurePlate.class, DirectionalTileBlock.class, DoublePlantBlock2.class,
				FallDampeningBlock.class, FenceGate.class, IndicatorBlock.class, LogBlock.class, OreBlock2.class,
				OreExperienceBlock.class, PistonBase.class, PistonHead.class, PistonMoving.class, PlantSpreadBlock.class,
				PowerSourceBlock.class, PressurePlate.class, PressurePlateBlock.class, RandomDropBlock.class,
				RedstoneRepeater.class, RedstoneRepeater2.class, RedstoneWire.class, RedstoneWire2.class,
				RedstoneWire3.class, SaplingBlock.class, ShulkerBoxBlock.class, SizedBlock.class, SkullBlock.class,
				SlabBlock.class, SlimeBlock.class, SnowLayerBlock.class, SupportedBlock.class, TallPlantBlock.class,
				TemporaryBlock.class, TimedDecayBlock.class, WallConnectingBlock.class, WallLever.class,
				WallMountedBlock.class, WeightedPressurePlate.class, bei.class, bej.class, bek.class, bel.class,
				bem.class, ben.class, beo.class, bep.class, beq.class);
		for (Class<?> c : classes) {
			// The class must match exactly with ==, so an instance of a subclass does not count
			// for its parent; the simple name becomes the failure message and shows which class is
			// missing.
			assertTrue(Blocks.registered().stream().anyMatch(b -> b.getClass() == c), c.getSimpleName());
		}
		// Both constants must hold the listed subclasses, not just any block.
		assertTrue(Blocks.REPEATER instanceof RedstoneRepeater2 && Blocks.PISTON instanceof PistonBase);
		Block orange = ShulkerBoxBlock.getBlockByColor(DyeColor.ORANGE);
		// The colour lookup and the name lookup must return the very same instance.
		assertTrue(orange instanceof ShulkerBoxBlock && orange == Blocks.get("orange_shulker_box"));
		// A null colour stands for the undyed box, whose item must be the one registered under
		// "shulker_box".
		assertSame(Blocks.get("shulker_box").asItem(), ShulkerBoxBlock.getItemByColor(null).getItem());
		assertTrue(bci.ch instanceof bei && bci.ex instanceof bek && Blocks.registered().containsAll(List.of(bci.ch, bci.ex)));
	}
}
