// Stand-in for an ad SDK's view host (unsure which SDK; not served here): the container views are added to.
package app.views

class ViewHost(@JvmField val container: Any?)
