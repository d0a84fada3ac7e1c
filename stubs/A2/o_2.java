// Stand-in for a library internal reached through private members (unsure which): what an A2.r_2 builds from
// its two parts, which it keeps.
package A2;

public class o_2 {
    public final s_2 first;
    public final h_2 second;

    public o_2(s_2 first, h_2 second) {
        this.first = first;
        this.second = second;
    }
}
