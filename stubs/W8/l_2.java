// Stand-in for kotlinx.serialization's internal DescriptorSchemaCache.Key: a key of the per-descriptor cache,
// equal only to itself.
package W8;

public final class l_2 {
}
