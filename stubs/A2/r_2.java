// Stand-in for a library internal reached through private members (unsure which: a factory whose two parts
// build an o_2, as TaggedDelegate.h() reads them); only the members the app's code uses.
package A2;

public class r_2 {
    public Object c;
    public Object d;

    public r_2(s_2 c, h_2 d) {
        this.c = c;
        this.d = d;
    }
}
