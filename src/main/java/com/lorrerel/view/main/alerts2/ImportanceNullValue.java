package com.lorrerel.view.main.alerts2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\b\n\0\n\u0002\u0010\u0001\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class ImportanceNullValue
  extends Lambda<Void>
  implements Function0<Void>
{
  public static final ImportanceNullValue INSTANCE = new ImportanceNullValue();
  
  ImportanceNullValue()
  {
    super(0);
  }
  
  public final Void invoke()
  {
    return (Void)null;
  }
}
