// Stand-in for a library internal reached through private members (unsure which): the second part of an A2.r_2.
package A2;

public class h_2 {
}
