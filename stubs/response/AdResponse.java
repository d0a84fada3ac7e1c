// Stands in for the Five ad SDK (not served here): the selected ad, with its configuration.
package response;

public final class AdResponse {
    public final Config config;

    public AdResponse(Config config) {
        this.config = config;
    }

    public static final class Config {
        public final size.Dimensions dimensions;

        public Config(size.Dimensions dimensions) {
            this.dimensions = dimensions;
        }
    }
}
