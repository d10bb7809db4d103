/*
 * Stand-in for okio's Options under the name R8 gave it in the shipped app; the project's
 * BufferUtil.select reads only c, the trie: an int array of nodes that BufferUtil.select walks
 * to pick an option index.
 */
package b8;

public final class t_2 {
    public final int[] c;

    public t_2(int[] trie) {
        this.c = trie;
    }
}
