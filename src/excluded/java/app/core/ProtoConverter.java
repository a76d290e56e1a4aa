/*
 * Converter contract that maps a ConversionInput to a ConvertedValue and redeclares hashCode.
 */
package app.core;

public interface ProtoConverter extends BaseConverter
{
    ConvertedValue convert(ConversionInput input);

    @Override
    int hashCode();
}
