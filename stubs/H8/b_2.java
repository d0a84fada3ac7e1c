// Stand-in for a library internal (unsure which): the configuration passed beside an H8.h_2.
package H8;

public class b_2 {
}
