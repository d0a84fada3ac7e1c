// Stand-in for kotlinx-coroutines' select clause object (internal): the key a select is completed
// with.
package app.sink

interface Slot
