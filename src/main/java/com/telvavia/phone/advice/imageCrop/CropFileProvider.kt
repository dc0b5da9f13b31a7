/*
 * Content provider subclass that inherits all of its file-sharing behavior from FileProvider
 * unchanged.
 */
package com.telvavia.phone.advice.imageCrop

import androidx.core.content.FileProvider

class CropFileProvider : FileProvider()
