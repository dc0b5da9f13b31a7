package app.tasks2

/** Whatever holds the app's measurement components (the measurement SDK's entry points). */
class ComponentsHolder(@JvmField val components: AppComponents)
