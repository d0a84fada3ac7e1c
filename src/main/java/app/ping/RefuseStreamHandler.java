package app.ping;

public final class RefuseStreamHandler extends Handler {
    @Override
    public final void handle(final FrameWriter writer) {
        writer.goAway(ErrorCode.REFUSED_STREAM, null);
    }
}
