package cue.timeline;

import core.Resource;

import load.Options;

/**
 * Converts a resource into another resource form, using the given load options.
 */
public interface Transcoder {
  Resource transcode(Resource resource, Options options);
}
