// Stand-in for Glide's private GlideExecutor thread factory: whether its threads forbid network access.
package app.threads

class ExecutorTask(@JvmField val preventNetworkOperations: Boolean)
