package app.pool

/** Thread-unsafe pool of objects which can be reused. */
open class ObjectPool<T : Any> {

  /**
   * Slots 0 until size hold pooled instances, and slots from size on stay null.
   */
  private val pool: Array<Any?>
  private var size = 0

  constructor(maxPoolSize: Int) {
    require(maxPoolSize > 0) { "The max pool size must be > 0" }
    pool = arrayOfNulls(maxPoolSize)
  }

  constructor() {
    pool = arrayOfNulls<Any?>(256)
  }

  /** Retrieves an instance from the pool. */
  @Suppress("UNCHECKED_CAST")
  open fun acquire(): T? {
    // Last in, first out: the most recently returned instance is handed out first.
    if (size > 0) {
      val lastPooledIndex = size - 1
      val instance = pool[lastPooledIndex] as T
      // Clearing the slot means the pool stops referencing an instance once it is handed out.
      pool[lastPooledIndex] = null
      size--
      return instance
    } else {
      return null
    }
  }

  /**
   * Adds an instance to the pool for further reuse.
   *
   * WARNING: Make sure the instance is not already in the pool.
   */
  open fun recycle(instance: T) {
    // When the pool is full the instance is dropped silently, and no duplicate check is made.
    if (size < pool.size) {
      pool[size] = instance
      size++
    }
  }

  /** Adds an instance to the pool for further reuse if there is available room. */
  open fun releaseSafely(instance: T): Boolean {
    // Compares by identity, so equal but distinct objects can both be pooled.
    val alreadyInPool = (0 until size).any { index -> pool[index] === instance }
    check(!alreadyInPool) { "Already in the pool!" }

    if (size < pool.size) {
      pool[size] = instance
      size++
      return true
    } else {
      return false
    }
  }
}
