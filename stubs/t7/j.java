// Stand-in for Firebase Sessions' cached settings record (not served), passed on as a whole.
package t7;

public final class j {
}
