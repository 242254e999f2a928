package com.lorrerel.view.main.chart.optionChart;

import com.lorrerel.core.test.chart.OptionChartTestObject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/chart/optionChart/OptionChart$testObject$1$1"})
final class ContentDescriptionSetter extends Lambda implements Function0 {
    final OptionChartTestObject $testObject;
    final OptionChart this$0;

    ContentDescriptionSetter(OptionChartTestObject optionChartTestObject, OptionChart optionChart) {
        super(0);
        this.$testObject = optionChartTestObject;
        this.this$0 = optionChart;
    }

    public final void updateContentDescription() {
        this.this$0.setContentDescription((CharSequence) this.$testObject.getDescription());
    }

    @Override
    public Object invoke() {
        updateContentDescription();
        return Unit.INSTANCE;
    }
}
