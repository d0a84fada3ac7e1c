// Stand-in for a Vungle SDK type that the app's code names under an invented name; Vungle is not served here.
package app.adload;

public class AdLoadModel {

}
