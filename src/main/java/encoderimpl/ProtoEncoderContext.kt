package encoderimpl

import encoders.ObjectEncoder
import java.io.OutputStream

/**
 * The context of one protobuf encoding: the output stream, the object and value encoders by class, and
 * the encoder used for classes with none.
 */
class ProtoEncoderContext(
    @JvmField val output: OutputStream,
    @JvmField val objectEncoders: Map<*, *>,
    @JvmField val valueEncoders: Map<*, *>,
    @JvmField val fallbackEncoder: ObjectEncoder,
)
