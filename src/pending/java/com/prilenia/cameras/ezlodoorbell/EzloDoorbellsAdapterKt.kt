package com.prilenia.cameras.ezlodoorbell
