package app.relay

typealias CallbackHolder = app.adapter.MultiCallbackHandler
