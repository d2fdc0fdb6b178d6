# Included by gen2.py (needs files/imports/resolve from index.py, inj from scan.json and expr).
# Classes that inject themselves through dagger-android: subclasses of the roots below, whose
# onCreate/onAttach calls AndroidInjection.inject / AndroidSupportInjection.inject (DaggerFragment
# does it in the library). The application's DispatchingAndroidInjector needs a factory for each
# concrete one, keyed by its exact class; each factory runs the members injectors of the class and
# its superclasses (superclass first, as Dagger's members injectors do).
ROOTS=['com.prilenia.activities.BaseActivity','com.prilenia.baseactivities.InjectableActivity',
       'com.prilenia.injection.InjectableDialogFragment','dagger.android.support.DaggerFragment']
DISPATCH='dagger.android.DispatchingAndroidInjector'
def _skip_parens(s,i):
  depth=0
  while i<len(s):
    c=s[i]
    if c in '(<': depth+=1
    elif c in ')>':
      depth-=1
      if depth==0: return i+1
    i+=1
  return i
supers={}; abstract=set()
for fq,p in files.items():
  n=fq.split('.')[-1]
  try: s=open(p,errors='replace').read()
  except: continue
  pkg,imp,wild=imports(s)
  if p.endswith('.java'):
    m=re.search(r'^((?:public |final |abstract )*)class\s+%s\b(?:\s*<[^{]*?>)?\s+extends\s+([\w.]+)'%n,s,re.M)
    if m:
      supers[fq]=resolve(m.group(2),pkg,imp,wild)
      if 'abstract' in m.group(1): abstract.add(fq)
  else:
    m=re.search(r'^((?:(?:public|open|abstract|internal|data|sealed)\s+)*)class\s+%s\b'%n,s,re.M)
    if not m: continue
    if 'abstract' in m.group(1) or 'sealed' in m.group(1): abstract.add(fq)
    i=m.end()
    while i<len(s) and s[i] in ' \t': i+=1
    if i<len(s) and s[i]=='<': i=_skip_parens(s,i)
    h=s[i:i+2000]
    mm=re.match(r'\s*(?:(?:@\w+(?:\([^)]*\))?\s*)*(?:(?:private|internal|public|protected)\s+)?constructor\s*)?',h)
    j=mm.end()
    if j<len(h) and h[j]=='(': j=_skip_parens(h,j)
    mm=re.match(r'\s*:\s*([\w.]+)\s*(\(|<)',h[j:])
    if mm: supers[fq]=resolve(mm.group(1),pkg,imp,wild)
def chain(fq):
  c=[fq]
  while c[-1] in supers and len(c)<30: c.append(supers[c[-1]])
  return c
def injector_lines(fq):
  lines=[]
  for c in reversed(chain(fq)):
    if c=='dagger.android.support.DaggerFragment':
      lines.append('dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());')
    for f,meth,dt in inj.get(c,[]):
      lines.append('%s.%s(instance, %s);'%(f,meth,expr(dt,'app')))
  return lines
andr=[]
for fq in sorted(files):
  if fq in abstract or not any(r in chain(fq) for r in ROOTS): continue
  ls=injector_lines(fq)
  andr.append('        bindAndroidInjector(%s.class, instance -> {\n%s        });'%(fq,''.join('            %s\n'%l for l in ls)))
