// Stand-in for a library's background thread factory (unsure which; reached through private
// members): the owner of the runnables it starts at background priority.
package app.common

class PriorityConfig
