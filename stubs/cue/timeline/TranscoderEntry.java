// Stands in for Glide's private TranscoderRegistry.Entry: a transcoder with its input and output
// classes.
package cue.timeline;

public final class TranscoderEntry {
    public final Class inputClass;
    public final Class outputClass;
    public final Transcoder transcoder;

    public TranscoderEntry(Class inputClass, Class outputClass, Transcoder transcoder) {
        this.inputClass = inputClass;
        this.outputClass = outputClass;
        this.transcoder = transcoder;
    }
}
