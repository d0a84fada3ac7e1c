package events

typealias UiEvent = app.event.UiEvent
