package app.exitreason

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

// Builds a calibration event from an OS exit reason, using the constructor's default reason mapper.
internal val capturedOsMapperFactory: (Int) -> CalibrationDiagnosticEvent = ::CalibrationDiagnosticEvent
