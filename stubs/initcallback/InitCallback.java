// Stand-in for a Vungle SDK type that the app's code names under an invented name; Vungle is not served here.
package initcallback;

public interface InitCallback {

}
