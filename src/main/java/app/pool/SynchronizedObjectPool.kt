package app.pool

/** Thread-safe pool of objects which can be reused. */
class SynchronizedObjectPool<T : Any>(maxPoolSize: Int) : ObjectPool<T>(maxPoolSize) {

  /**
   * A private lock means outside code cannot hold the same monitor.
   */
  private val lock = Any()

  override fun acquire(): T? {
    synchronized(lock) { return super.acquire() }
  }

  override fun releaseSafely(instance: T): Boolean {
    synchronized(lock) { return super.releaseSafely(instance) }
  }
}
