package com.telvavia.phone.advice.baseclass

import serializers.GeneratedDescriptor
import serializers.ObjectTypeSerializer

/**
 * Fills an object serializer's descriptor as it is built: its annotations are the serializer's; [kind] is
 * the action's tag.
 */
class CapturingLambda(private val serializer: ObjectTypeSerializer, val kind: Int) : (GeneratedDescriptor) -> Unit {
    override fun invoke(descriptor: GeneratedDescriptor) {
        descriptor.annotations = serializer.annotations
    }
}
