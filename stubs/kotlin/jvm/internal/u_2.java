// Stand-in for a Kotlin runtime class renamed in the app's build (unsure which; a captured reference holder); InMobi's screenshot callback takes it.
package kotlin.jvm.internal;

public class u_2 {
    public Object element;
}
