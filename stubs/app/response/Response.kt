// The Five ad SDK's result (outcome.Response; the SDK is not served here) under the name TaskRunnable uses.
package app.response

typealias Response = outcome.Response
