// Stand-in for a library internal (unsure which library; reached through private members) that the app's code names under an invented name; only the members the app's code uses.
package app.actions;

public class ActionHolder {
    public static class Action {
        public Object requestHolder;
        public void perform() {}
    }
    public Action action;
}
