// Stand-in for a library internal reached through private members (unsure which): the first part of an A2.r_2.
package A2;

public class s_2 {
}
