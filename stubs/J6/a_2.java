// Stand-in for Firebase Crashlytics' BreadcrumbSource (Firebase is not served here): registers the handler that
// breadcrumbs go to.
package J6;

public interface a_2 {
    void e(K6.r_2 handler);
}
