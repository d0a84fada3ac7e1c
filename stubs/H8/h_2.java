// Stand-in for a library internal (unsure which) that TaggedDelegate's tag 19 keeps as its source.
package H8;

public class h_2 {
}
