// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: an event about one ad.
package X3

class AdapterEvent(val detail: Detail) {
    class Detail(val ad: Ad)

    class Ad(val id: String)
}
