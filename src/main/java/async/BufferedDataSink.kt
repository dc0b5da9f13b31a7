package async

import asyncstreams.DataSink

/** A data sink that keeps in the given buffers whatever it can't write yet. */
interface BufferedDataSink : DataSink
