// Stand-in for a kotlinx-coroutines internal under a renamed name, as app/eventloop/EventLoop.kt uses
// it: c0_2 is a dispatched task (kotlinx's DispatchedTask is internal to the library).
package app.eventloop

abstract class c0_2<T> : Runnable
