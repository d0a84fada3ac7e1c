// Koin's KoinApplication under the name the merged classes use.
package app.koin

typealias KoinContext = org.koin.core.KoinApplication
