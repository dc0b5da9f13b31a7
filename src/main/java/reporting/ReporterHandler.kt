package reporting

import handlers.ReportHandler
import reporter.Reporter

/** The report step backed by the compose spans' reporter. */
class ReporterHandler(@JvmField val reporter: Reporter) : ReportHandler
