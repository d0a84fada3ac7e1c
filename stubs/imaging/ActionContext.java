// Stand-in for a library lambda's holder (unsure which library; the callback target is cast to com.bumptech.glide.e_2).
package imaging;

public class ActionContext {
    public Object target;
}
