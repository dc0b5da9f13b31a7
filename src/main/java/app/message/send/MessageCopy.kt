package app.message.send

import app.capture.CaptureUtils
import app.message.BaseMessage2

/**
 * A separate copy of [message], made through its serialized form, so the copy can be changed and
 * stored while the original stays as it is; null when the message does not read back.
 */
internal fun CaptureUtils.copyMessage(message: BaseMessage2): BaseMessage2? =
    BaseMessage2.SERIALIZER.deserialize(BaseMessage2.serialize(message)) as BaseMessage2?
