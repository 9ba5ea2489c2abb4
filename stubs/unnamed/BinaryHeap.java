// Stand-in for the game's API (the host, not rebuilt): the open set of a path search, a min-heap of nodes by fCost.
package unnamed;

import java.util.Arrays;

public class BinaryHeap
{
    private Node[] heap = new Node[128];
    private int size;

    /** Adds a node that is not yet in a heap. */
    public Node insert(Node node)
    {
        if (node.heapIdx >= 0)
        {
            throw new IllegalStateException("Node already in a heap");
        }
        if (this.size == this.heap.length)
        {
            this.heap = Arrays.copyOf(this.heap, this.size << 1);
        }
        this.heap[this.size] = node;
        node.heapIdx = this.size;
        this.upHeap(this.size++);
        return node;
    }

    public void clear()
    {
        for (int i = 0; i < this.size; ++i)
        {
            this.heap[i].heapIdx = -1;
            this.heap[i] = null;
        }
        this.size = 0;
    }

    /** Removes and returns the node with the lowest fCost; its heap index is cleared. */
    public Node pop()
    {
        Node top = this.heap[0];
        this.heap[0] = this.heap[--this.size];
        this.heap[this.size] = null;
        if (this.size > 0)
        {
            this.heap[0].heapIdx = 0;
            this.downHeap(0);
        }
        top.heapIdx = -1;
        return top;
    }

    /** Gives a node in the heap a new fCost and restores the order. */
    public void update(Node node, float fCost)
    {
        float old = node.fCost;
        node.fCost = fCost;
        if (fCost < old)
        {
            this.upHeap(node.heapIdx);
        }
        else
        {
            this.downHeap(node.heapIdx);
        }
    }

    public boolean isEmpty()
    {
        return this.size == 0;
    }

    private void upHeap(int idx)
    {
        Node node = this.heap[idx];
        while (idx > 0)
        {
            int parent = (idx - 1) >> 1;
            Node p = this.heap[parent];
            if (node.fCost >= p.fCost)
            {
                break;
            }
            this.heap[idx] = p;
            p.heapIdx = idx;
            idx = parent;
        }
        this.heap[idx] = node;
        node.heapIdx = idx;
    }

    private void downHeap(int idx)
    {
        Node node = this.heap[idx];
        while (true)
        {
            int left = 1 + (idx << 1);
            if (left >= this.size)
            {
                break;
            }
            int right = left + 1;
            int child = right < this.size && this.heap[right].fCost < this.heap[left].fCost ? right : left;
            Node c = this.heap[child];
            if (c.fCost >= node.fCost)
            {
                break;
            }
            this.heap[idx] = c;
            c.heapIdx = idx;
            idx = child;
        }
        this.heap[idx] = node;
        node.heapIdx = idx;
    }
}
