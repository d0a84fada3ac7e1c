// Stand-in for Media3 MediaCodecUtil's private ScoreProvider: a score for a codec (higher is better).
package codec;

public interface CodecScorer {
    int test(Object codecInfo);
}
