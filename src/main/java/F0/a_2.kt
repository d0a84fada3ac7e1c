// Media3's CryptoConfig under its R8 name.
package F0

typealias a_2 = androidx.media3.decoder.CryptoConfig
