/*
 * Declares the single method through which PanchangDetailsActivity receives its injected
 * dependencies.
 */
package com.telvavia.phone.advice.panchang;

public interface PanchangDetailsActivity_GeneratedInjector {
  void injectPanchangDetailsActivity(PanchangDetailsActivity panchangDetailsActivity);
}
