// Stand-in for a Kotlin runtime class (unsure which; a captured reference holder); InMobi's screenshot callback takes it.
package kotlin.jvm.internal;

public class u_2 {
    public Object element;
}
