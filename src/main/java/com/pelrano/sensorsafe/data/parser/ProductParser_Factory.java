/*
 * Dagger-generated factory that assembles a ProductParser from three collaborators, an image
 * parser, a document parser and a vendor parser. Each is pulled from its own Provider when get()
 * runs.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProductParser_Factory implements Factory<ProductParser> {
  /**
   * The three providers are kept unresolved; nothing is fetched until get() is called.
   */
  private final Provider<ProductImageParser> productImageParserProvider;

  private final Provider<ProductDocumentParser> productDocumentParserProvider;

  private final Provider<VendorParser> vendorParserProvider;

  public ProductParser_Factory(Provider<ProductImageParser> productImageParserProvider,
      Provider<ProductDocumentParser> productDocumentParserProvider,
      Provider<VendorParser> vendorParserProvider) {
    this.productImageParserProvider = productImageParserProvider;
    this.productDocumentParserProvider = productDocumentParserProvider;
    this.vendorParserProvider = vendorParserProvider;
  }

  @Override
  public ProductParser get() {
    // Fetches in constructor argument order: image, document, then vendor. An exception from any
    // provider stops the build before the ProductParser is constructed.
    return newInstance(productImageParserProvider.get(), productDocumentParserProvider.get(),
        vendorParserProvider.get());
  }

  /**
   * Returns a new factory on each call, capturing the three providers as given.
   */
  public static ProductParser_Factory create(
      Provider<ProductImageParser> productImageParserProvider,
      Provider<ProductDocumentParser> productDocumentParserProvider,
      Provider<VendorParser> vendorParserProvider) {
    return new ProductParser_Factory(productImageParserProvider, productDocumentParserProvider,
        vendorParserProvider);
  }

  /**
   * Direct construction path that skips the providers and takes already built parsers.
   */
  public static ProductParser newInstance(ProductImageParser productImageParser,
      ProductDocumentParser productDocumentParser, VendorParser vendorParser) {
    return new ProductParser(productImageParser, productDocumentParser, vendorParser);
  }
}
