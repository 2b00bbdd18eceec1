package unnamed;

/**
 * Node of a trie: either an inner node with 256 children or a terminal node holding a value
 * and a width between 1 and 8.
 */
public final class TrieNode {
  public final TrieNode[] children;
  public final int value;
  public final int width;

  /**
   * Inner nodes keep value and width at 0. Terminal nodes have null children.
   */
  public TrieNode() {
    this.children = new TrieNode[0x100];
    this.value = 0;
    this.width = 0;
  }

  public TrieNode(int value, int width) {
    this.children = null;
    this.value = value;
    // Only the low 3 bits count, and 0 becomes 8. So 8 stays 8, 9 becomes 1, and 3 stays 3.
    this.width = (width & 0x07) == 0 ? 8 : width & 0x07;
  }
}
