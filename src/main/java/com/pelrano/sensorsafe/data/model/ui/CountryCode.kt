package com.pelrano.sensorsafe.data.model.ui
