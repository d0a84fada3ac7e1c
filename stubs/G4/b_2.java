// Stand-in for a library internal interface (unsure which library): a provider whose h() builds its value.
package G4;

public interface b_2 {
    Object h();
}
